/*
 * JourneyMap's client entry point: it passes the client API to a new runtime, which starts the
 * periodic overlay refresh, and reports the mod id that owns those overlays.
 */
package com.minovia.railatlas.integration;

import com.minovia.railatlas.RailAtlas;

import journeymap.api.v2.client.IClientAPI;
import journeymap.api.v2.client.IClientPlugin;
import journeymap.api.v2.common.JourneyMapPlugin;

/**
 * Optional JourneyMap client plugin. JourneyMap discovers this class with {@link JourneyMapPlugin}.
 */
@JourneyMapPlugin(apiVersion = "2.0.0")
public final class RailAtlasJourneyMapPlugin implements IClientPlugin {
    @Override
    public void initialize(IClientAPI clientApi) {
        new RailAtlasClientRuntime().initialize(clientApi);
    }

    @Override
    public String getModId() {
        return RailAtlas.MOD_ID;
    }
}
