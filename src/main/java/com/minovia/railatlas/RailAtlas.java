/*
 * Marks the class as the NeoForge mod entry and holds the mod id.
 */
package com.minovia.railatlas;

import net.neoforged.fml.common.Mod;

@Mod(RailAtlas.MOD_ID)
public final class RailAtlas {
    public static final String MOD_ID = "railatlas";
}
