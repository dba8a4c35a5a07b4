// Stand-in for Flutter's RenderMode, which Maven Central does not serve.
package io.flutter.embedding.android;

public enum RenderMode {
    surface, texture, image
}
