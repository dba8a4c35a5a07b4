// Stand-in for AndroidAutoSize's marker interface (me.jessyan.autosize), which no public registry serves.
// Activities that implement it opt out of screen adaptation; nothing here adapts, so it only marks.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
