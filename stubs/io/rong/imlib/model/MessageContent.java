// Stand-in for RongCloud IMLib MessageContent, which no public registry serves: base of message bodies.
package io.rong.imlib.model;

public abstract class MessageContent {
}
