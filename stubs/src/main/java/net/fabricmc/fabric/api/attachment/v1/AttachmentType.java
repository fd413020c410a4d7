// Stand-in for Fabric API's AttachmentType.
package net.fabricmc.fabric.api.attachment.v1;

public record AttachmentType<A>(net.minecraft.resources.Identifier identifier) {}
