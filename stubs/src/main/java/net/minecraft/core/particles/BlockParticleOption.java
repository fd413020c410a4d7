// Stand-in for Minecraft's BlockParticleOption.
package net.minecraft.core.particles;

public record BlockParticleOption(ParticleType<BlockParticleOption> type, net.minecraft.world.level.block.state.BlockState state) implements ParticleOptions {}
