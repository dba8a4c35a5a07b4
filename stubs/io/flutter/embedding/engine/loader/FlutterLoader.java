// Stand-in for Flutter's FlutterLoader, which Maven Central does not serve.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    /** The usual asset path of the Dart bundle; no bundle is shipped with this build. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
