// Stand-in for Create's track network.
package com.simibubi.create.content.trains.graph;

import com.simibubi.create.content.trains.station.GlobalStation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TrackGraph {
    public final UUID id = UUID.randomUUID();

    private final Map<TrackNodeLocation, TrackNode> nodes = new LinkedHashMap<>();
    private final Map<TrackNode, Map<TrackNode, TrackEdge>> connections = new LinkedHashMap<>();
    private final List<GlobalStation> stations = new ArrayList<>();

    public Iterable<TrackNodeLocation> getNodes() {
        return nodes.keySet();
    }

    public TrackNode locateNode(TrackNodeLocation location) {
        return nodes.get(location);
    }

    public Map<TrackNode, TrackEdge> getConnectionsFrom(TrackNode node) {
        return connections.getOrDefault(node, Map.of());
    }

    /**
     * Ignores the type and returns every station; Create returns only points of the requested
     * type.
     */
    public List<GlobalStation> getPoints(EdgePointType<GlobalStation> type) {
        return stations;
    }

    /**
     * Test-only helper: numbers nodes from 1 in insertion order.
     */
    public TrackNode addNode(double x, double y, double z, ResourceKey<Level> dimension) {
        TrackNodeLocation location = new TrackNodeLocation(new Vec3(x, y, z), dimension);
        TrackNode node = new TrackNode(location, nodes.size() + 1);
        nodes.put(location, node);
        return node;
    }

    public void connect(TrackNode first, TrackNode second) {
        Vec3 from = first.location().position();
        Vec3 to = second.location().position();
        boolean interDimensional = !first.location().dimension().equals(second.location().dimension());
        connections.computeIfAbsent(first, node -> new LinkedHashMap<>()).put(second, new TrackEdge(from, to, interDimensional));
        connections.computeIfAbsent(second, node -> new LinkedHashMap<>()).put(first, new TrackEdge(to, from, interDimensional));
    }

    public void addStation(String name, BlockPos pos, ResourceKey<Level> dimension) {
        stations.add(new GlobalStation(name, pos, dimension));
    }
}
