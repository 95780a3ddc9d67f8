// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi (a tapped point of interest); the stand-in map has none.
package com.baidu.mapapi.map;

public class MapPoi {
}
