// Stand-in for Create's track point kinds.
package com.simibubi.create.content.trains.graph;

import com.simibubi.create.content.trains.station.GlobalStation;

public class EdgePointType<T> {
    public static final EdgePointType<GlobalStation> STATION = new EdgePointType<>();
}
