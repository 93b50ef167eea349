// Stands in for the event logger of ML Kit's image-labeling internals (not served): writes the
// module's events to the Android log, on the logging thread, counting runs with equal options
// together.
package com.google.android.gms.internal.mlkit_vision_label_automl;

import android.util.Log;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Logs the module's events. */
public class zzek {

  private static final String TAG = "AutoMLEventLogger";

  public static final Component<?> zza =
      Component.builder(zzek.class)
          .add(Dependency.required(zzei.class))
          .add(Dependency.required(zzeg.class))
          .factory(container -> new zzek(container.get(zzei.class), container.get(zzeg.class)))
          .build();

  /** Builds the event of the runs counted with the given options. */
  public interface zza<T> {
    zzbl.zzad.zza zza(T options, int eventCount, zzbl.zzah latencies);
  }

  /** Builds an event when it is logged. */
  public interface zzc {
    zzbl.zzad.zza zza();
  }

  private final zzei appInfo;
  private final zzeg logThread;
  /** Per event kind and options: the count, total and highest latency of the runs so far. */
  private final Map<List<Object>, long[]> counts = new HashMap<>();

  zzek(zzei appInfo, zzeg logThread) {
    this.appInfo = appInfo;
    this.logThread = logThread;
  }

  public final void zza(zzbl.zzad.zza event, zzca type) {
    logThread.execute(() -> log(type, event));
  }

  public final void zza(zzc eventFactory, zzca type) {
    logThread.execute(() -> log(type, eventFactory.zza()));
  }

  /** Counts one run with the options and logs the runs counted so far with them. */
  public final synchronized <T> void zza(
      T options, long latencyMs, zzca type, zza<T> eventFactory) {
    long[] stats = counts.computeIfAbsent(List.of(type, options), k -> new long[3]);
    stats[0]++;
    stats[1] += latencyMs;
    stats[2] = Math.max(stats[2], latencyMs);
    zzbl.zzad.zza event =
        eventFactory.zza(options, (int) stats[0], new zzbl.zzah(stats[1], stats[2]));
    zza(event, type);
  }

  private void log(zzca type, zzbl.zzad.zza event) {
    Log.d(TAG, appInfo + " " + type + " " + event);
  }
}
