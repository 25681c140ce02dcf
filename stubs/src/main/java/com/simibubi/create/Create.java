// Stand-in for the Create mod.
package com.simibubi.create;

import com.simibubi.create.content.trains.graph.TrackGraph;

import java.util.Map;
import java.util.UUID;

public class Create {
    public static final Create RAILWAYS = new Create();

    /**
     * Stays null, unlike Create's.
     */
    public Map<UUID, TrackGraph> trackNetworks;
}
