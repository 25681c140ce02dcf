// Stand-in for Create's track node.
package com.simibubi.create.content.trains.graph;

public record TrackNode(TrackNodeLocation location, int netId) {
    public int getNetId() {
        return netId;
    }
}
