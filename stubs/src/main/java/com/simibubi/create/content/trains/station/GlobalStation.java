// Stand-in for Create's train station.
package com.simibubi.create.content.trains.station;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class GlobalStation {
    public String name;

    private final BlockPos blockEntityPos;
    private final ResourceKey<Level> blockEntityDimension;

    /**
     * Create's station has a no-argument constructor and sets these later.
     */
    public GlobalStation(String name, BlockPos blockEntityPos, ResourceKey<Level> blockEntityDimension) {
        this.name = name;
        this.blockEntityPos = blockEntityPos;
        this.blockEntityDimension = blockEntityDimension;
    }

    public BlockPos getBlockEntityPos() {
        return blockEntityPos;
    }

    public ResourceKey<Level> getBlockEntityDimension() {
        return blockEntityDimension;
    }
}
