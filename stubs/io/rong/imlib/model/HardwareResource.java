// Stand-in for RongCloud IMLib HardwareResource, which no public registry serves.
package io.rong.imlib.model;

public class HardwareResource {
    public enum ResourceType {
        VIDEO, AUDIO
    }
}
