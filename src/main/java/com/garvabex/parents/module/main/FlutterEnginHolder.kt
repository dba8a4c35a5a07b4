/*
 * Keeps one Flutter engine per Dart entry point name in the shared FlutterEngineCache. Callers
 * then reuse an engine that is already running instead of starting a new one on each call.
 */
package com.garvabex.parents.module.main

import android.content.Context
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEnginHolder {

    companion object {
        // Returns the cached engine for the entry point, creating and caching it on first use
        fun engine(context: Context, entryPoint: String): FlutterEngine? {
            val engine: FlutterEngine?
            if (!FlutterEngineCache.getInstance().contains(entryPoint)) {
                engine = FlutterEngine(context)
                // The engine starts the named entry point from the app bundle before it is cached,
                // so later lookups get an engine that is already running that Dart code.
                engine.dartExecutor.executeDartEntrypoint(
                    DartExecutor.DartEntrypoint(
                        FlutterInjector.instance().flutterLoader().findAppBundlePath(), entryPoint
                    )
                )
                FlutterEngineCache.getInstance().put(entryPoint, engine)
            } else {
                // FlutterEngineCache.get is nullable, which is why this method returns
                // FlutterEngine? even though the entry was just checked.
                engine = FlutterEngineCache.getInstance().get(entryPoint)
            }
            return engine
        }
    }


}
