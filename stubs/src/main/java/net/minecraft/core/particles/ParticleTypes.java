// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public interface ParticleTypes {
    ParticleType<BlockParticleOption> BLOCK = new ParticleType<>();
    ParticleType<?> CHERRY_LEAVES = new ParticleType<>();
}
