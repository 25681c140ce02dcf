// Stand-in for Create's track edge, here straight.
package com.simibubi.create.content.trains.graph;

import net.minecraft.world.phys.Vec3;

public record TrackEdge(Vec3 from, Vec3 to, boolean isInterDimensional) {
    public double getLength() {
        return Math.hypot(Math.hypot(to.x - from.x, to.y - from.y), to.z - from.z);
    }

    /**
     * Always a straight line; Create's curved edges follow their bend instead.
     */
    public Vec3 getPosition(TrackGraph graph, double t) {
        return new Vec3(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
    }
}
