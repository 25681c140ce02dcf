// Stand-in for Create's track node location.
package com.simibubi.create.content.trains.graph;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record TrackNodeLocation(Vec3 position, ResourceKey<Level> dimension) {
    public ResourceKey<Level> getDimension() {
        return dimension;
    }
}
