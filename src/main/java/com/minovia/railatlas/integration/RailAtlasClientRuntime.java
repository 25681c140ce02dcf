/*
 * Draws Create rail networks and their stations on JourneyMap as polygon overlays, rebuilt at
 * intervals on the client. initialize stores the JourneyMap API and registers a post-tick
 * listener. That listener counts down ticksUntilRefresh and, on reaching zero, resets it and runs
 * refreshOverlays. Each refresh first removes this mod's polygons. It then draws thin quads along
 * track edges in the player's current dimension, coloured per graph, followed by labelled squares
 * at stations. Rails and stations each have a per-pass cap, and a failed show ends the pass early.
 */
package com.minovia.railatlas.integration;

import com.minovia.railatlas.RailAtlas;

import com.mojang.logging.LogUtils;
import com.simibubi.create.Create;
import com.simibubi.create.content.trains.graph.EdgePointType;
import com.simibubi.create.content.trains.graph.TrackEdge;
import com.simibubi.create.content.trains.graph.TrackGraph;
import com.simibubi.create.content.trains.graph.TrackNode;
import com.simibubi.create.content.trains.graph.TrackNodeLocation;
import com.simibubi.create.content.trains.station.GlobalStation;

import java.util.List;
import java.util.Map;

import journeymap.api.v2.client.IClientAPI;
import journeymap.api.v2.client.display.DisplayType;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.api.v2.client.model.MapPolygon;
import journeymap.api.v2.client.model.ShapeProperties;
import journeymap.api.v2.client.model.TextProperties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

final class RailAtlasClientRuntime {
    private static final String MOD_ID = RailAtlas.MOD_ID;
    private static final String OVERLAY_GROUP = "Create Rail Atlas";
    private static final int REFRESH_TICKS = 100;
    /**
     * Per-pass cap on rail quads across all graphs; a single edge can add up to 8 of them.
     */
    private static final int MAX_TRACK_POLYGONS = 512;
    private static final int MAX_STATIONS = 128;
    /**
     * Stroke and fill colours, one chosen per graph from its id hash, so a network keeps the same
     * colour as long as that hash is unchanged.
     */
    private static final int[] PALETTE = {0x00E3A84B, 0x004BA3E3, 0x005BCB78, 0x00D46BE3, 0x00E36B64, 0x004BD4C6};
    private static final Logger LOGGER = LogUtils.getLogger();

    private IClientAPI api;
    private int ticksUntilRefresh;

    void initialize(IClientAPI clientApi) {
        api = clientApi;
        // Starting at 1 makes the first post-tick decrement reach 0, so the first drawing happens
        // on the next tick rather than after REFRESH_TICKS.
        ticksUntilRefresh = 1;
        NeoForge.EVENT_BUS.addListener(this::onClientTick);
    }

    private void onClientTick(ClientTickEvent.Post event) {
        // Pre-decrement: after a reset to 100 the counter goes 99, 98 … 0, so a refresh runs once
        // every 100 ticks.
        if (api == null || --ticksUntilRefresh > 0) return;
        ticksUntilRefresh = REFRESH_TICKS;
        refreshOverlays();
    }

    private void refreshOverlays() {
        // Clearing happens before the early return below, so leaving the world or the player
        // refusing polygons also removes the previous drawing.
        api.removeAll(MOD_ID, DisplayType.Polygon);
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null || Create.RAILWAYS.trackNetworks == null || !api.playerAccepts(MOD_ID, DisplayType.Polygon)) {
            return;
        }

        ResourceKey<Level> dimension = level.dimension();
        int trackPolygons = 0;
        tracks:
        for (TrackGraph graph : Create.RAILWAYS.trackNetworks.values()) {
            // floorMod keeps the index in 0..5 even for a negative hash; for example, hashCode -7
            // gives index 5.
            int color = PALETTE[Math.floorMod(graph.id.hashCode(), PALETTE.length)];
            ShapeProperties trackStyle = new ShapeProperties()
                    .setStrokeWidth(1.5F).setStrokeColor(color).setStrokeOpacity(0.90F)
                    .setFillColor(color).setFillOpacity(0.45F);
            for (TrackNodeLocation location : graph.getNodes()) {
                // Only nodes in the player's current dimension are drawn, matching the dimension
                // key the overlays are created with.
                if (!dimension.equals(location.getDimension())) continue;
                TrackNode node = graph.locateNode(location);
                if (node == null) continue;
                for (Map.Entry<TrackNode, TrackEdge> connection : graph.getConnectionsFrom(node).entrySet()) {
                    TrackNode other = connection.getKey();
                    TrackEdge edge = connection.getValue();
                    // A connection is drawn only from the endpoint with the smaller net id, so a
                    // pair listed from both sides gives one strip and equal ids are skipped.
                    // Inter-dimensional edges are skipped as well.
                    if (node.getNetId() >= other.getNetId() || edge.isInterDimensional()) continue;
                    // Roughly one piece per 12 blocks of edge length, clamped to 1..8. Length 30
                    // gives ceil(2.5) = 3, length 200 gives 17 capped to 8, and length 0 still
                    // gives 1. Sampling getPosition at fractions 0, 1/n … 1 follows the edge's
                    // path with straight pieces.
                    int segments = Math.max(1, Math.min(8, (int) Math.ceil(edge.getLength() / 12.0)));
                    for (int segment = 0; segment < segments; segment++) {
                        Vec3 from = edge.getPosition(graph, segment / (double) segments);
                        Vec3 to = edge.getPosition(graph, (segment + 1) / (double) segments);
                        MapPolygon polygon = segmentPolygon(from, to);
                        if (polygon == null) continue;

                        PolygonOverlay overlay = new PolygonOverlay(MOD_ID, dimension, trackStyle, polygon);
                        overlay.setOverlayGroupName(OVERLAY_GROUP).setTitle("Create rail").setDisplayOrder(900);
                        // A show failure abandons the whole pass, stations included, leaving
                        // whatever was already shown.
                        if (!show(overlay)) return;
                        // Track limit reached: stop drawing rails but still draw stations.
                        if (++trackPolygons >= MAX_TRACK_POLYGONS) break tracks;
                    }
                }
            }
        }

        // Stations have their own counter, so hitting the rail cap does not reduce the station
        // budget.
        int stationPolygons = 0;
        for (TrackGraph graph : Create.RAILWAYS.trackNetworks.values()) {
            for (GlobalStation station : graph.getPoints(EdgePointType.STATION)) {
                // Stations without a block entity position, or in another dimension, are skipped.
                if (station.getBlockEntityPos() == null || !dimension.equals(station.getBlockEntityDimension())) continue;
                ShapeProperties stationStyle = new ShapeProperties()
                        .setStrokeWidth(2.0F).setStrokeColor(0x003A2C12).setStrokeOpacity(1.0F)
                        .setFillColor(0x00FFD166).setFillOpacity(0.85F);
                TextProperties stationText = new TextProperties()
                        .setColor(0x00FFF2C2).setBackgroundColor(0x00201806).setBackgroundOpacity(0.75F).setFontShadow(true);

                BlockPos pos = station.getBlockEntityPos();
                // Corners at ±2 on x and z around the station block, at its height, give a
                // 4-block-wide square marker.
                MapPolygon polygon = new MapPolygon(List.of(
                        pos.offset(-2, 0, 2), pos.offset(2, 0, 2),
                        pos.offset(2, 0, -2), pos.offset(-2, 0, -2)));
                PolygonOverlay overlay = new PolygonOverlay(MOD_ID, dimension, stationStyle, polygon);
                // Display order 1100 is above the rails' 900, and the station name serves as both
                // title and label.
                overlay.setOverlayGroupName(OVERLAY_GROUP).setTitle(station.name)
                        .setLabel(station.name).setTextProperties(stationText).setDisplayOrder(1100);
                // show runs before the count, so the 128th station is drawn and then the cap ends
                // the pass; a failure ends it too.
                if (!show(overlay) || ++stationPolygons >= MAX_STATIONS) return;
            }
        }
    }

    /**
     * Wraps api.show so that any exception is logged and reported as false instead of leaving the
     * tick handler.
     */
    private boolean show(PolygonOverlay overlay) {
        try {
            api.show(overlay);
            return true;
        } catch (Exception exception) {
            LOGGER.warn("Create: Rail Atlas could not refresh a JourneyMap overlay", exception);
            return false;
        }
    }

    // Thin quad along the segment, or null when the segment is too short to draw.
    private static MapPolygon segmentPolygon(Vec3 from, Vec3 to) {
        double dx = to.x - from.x;
        double dz = to.z - from.z;
        double length = Math.sqrt(dx * dx + dz * dz);
        // Pieces shorter than 0.2 blocks horizontally are dropped, which also keeps the division
        // below away from a near-zero length; purely vertical steps land here too.
        if (length < 0.2) return null;
        double halfWidth = 1.25;
        // (-dz, dx)/length is the horizontal direction turned 90 degrees and scaled to 1.25,
        // making the quad 2.5 blocks wide. Example: from (0,64,0) to (10,64,0) gives an offset of
        // (0, 1.25), and BlockPos.containing floors the corner z values to 1 and -2.
        double offsetX = -dz / length * halfWidth;
        double offsetZ = dx / length * halfWidth;
        // All four corners share the rounded mean height of the two endpoints.
        int y = (int) Math.round((from.y + to.y) / 2.0);
        return new MapPolygon(List.of(
                BlockPos.containing(from.x + offsetX, y, from.z + offsetZ),
                BlockPos.containing(to.x + offsetX, y, to.z + offsetZ),
                BlockPos.containing(to.x - offsetX, y, to.z - offsetZ),
                BlockPos.containing(from.x - offsetX, y, from.z - offsetZ)));
    }
}
