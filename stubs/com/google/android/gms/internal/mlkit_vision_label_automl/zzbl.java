// Stands in for the event messages of ML Kit's image-labeling event logging (not served): each
// message is its own builder and keeps the fields set on it, by name, in the order they were set.
package com.google.android.gms.internal.mlkit_vision_label_automl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Event messages. */
public final class zzbl {

  private zzbl() {}

  /** Base of the messages: named fields, compared by value and printed for the log. */
  public abstract static class zzb<B extends zzb<B>> {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    final B set(String name, Object value) {
      fields.put(name, value);
      return (B) this;
    }

    /** Adds the value to the repeated field. */
    @SuppressWarnings("unchecked")
    final B add(String name, Object value) {
      ((List<Object>) fields.computeIfAbsent(name, k -> new ArrayList<>())).add(value);
      return (B) this;
    }

    /** The built message. */
    public Object zzh() {
      return this;
    }

    @Override
    public boolean equals(Object o) {
      return o != null && o.getClass() == getClass() && ((zzb<?>) o).fields.equals(fields);
    }

    @Override
    public int hashCode() {
      return fields.hashCode();
    }

    @Override
    public String toString() {
      return fields.toString();
    }
  }

  /** The logged event: one of the messages below. */
  public static final class zzad {

    private zzad() {}

    public static zza zzb() {
      return new zza();
    }

    /** Builder of the logged event. */
    public static final class zza extends zzb<zza> {
      public zza zza(zzj create) {
        return set("create", create);
      }

      public zza zza(zzbh system) {
        return set("system", system);
      }

      public zza zza(zzl.zza load) {
        return set("load", load);
      }

      public zza zza(zzk.zza run) {
        return set("run", run);
      }

      public zza zza(zzbl.zza aggregatedRuns) {
        return set("aggregated_runs", aggregatedRuns);
      }
    }
  }

  /** A detector was created. */
  public static final class zzj extends zzb<zzj> {
    public static zzj zza() {
      return new zzj();
    }

    public zzj zza(zzbw error) {
      return set("error", error);
    }
  }

  /** The runtime that runs the model. */
  public static final class zzbh extends zzb<zzbh> {
    public static zzbh zzb() {
      return new zzbh();
    }

    public zzbh zzd(String tfliteSchemaVersion) {
      return set("tflite_schema_version", tfliteSchemaVersion);
    }
  }

  /** A model was loaded. */
  public static final class zzl {

    private zzl() {}

    public static zza zza() {
      return new zza();
    }

    /** Builder of the load message. */
    public static final class zza extends zzb<zza> {
      public zza zza(long latencyMs) {
        return set("latency_ms", latencyMs);
      }

      public zza zza(zzbw error) {
        return add("errors", error);
      }

      public zza zza(zzes remoteModel) {
        return set("remote_model", remoteModel);
      }

      public zza zzb(zzes localModel) {
        return set("local_model", localModel);
      }
    }
  }

  /** An image was labeled. */
  public static final class zzk {

    private zzk() {}

    public static zza zza() {
      return new zza();
    }

    /** Builder of the run message. */
    public static final class zza extends zzb<zza> {
      public zza zza(zzaf inference) {
        return set("inference", inference);
      }

      public zza zza(zzet image) {
        return set("image", image);
      }

      public zza zza(zzes model) {
        return set("model", model);
      }
    }
  }

  /** How one inference went. */
  public static final class zzaf extends zzb<zzaf> {
    public static zzaf zza() {
      return new zzaf();
    }

    public zzaf zza(long latencyMs) {
      return set("latency_ms", latencyMs);
    }

    public zzaf zza(zzbw error) {
      return set("error", error);
    }

    public zzaf zza(boolean firstRun) {
      return set("first_run", firstRun);
    }

    public zzaf zzb(boolean value) {
      return set("zzb", value);
    }

    public zzaf zzc(boolean value) {
      return set("zzc", value);
    }
  }

  /** Runs with equal options, counted together. */
  public static final class zza extends zzb<zza> {
    public static zza zza() {
      return new zza();
    }

    public zza zza(int eventCount) {
      return set("event_count", eventCount);
    }

    public zza zza(zza_2 options) {
      return set("options", options);
    }

    public zza zza(zzah latencies) {
      return set("latencies", latencies);
    }

    /** What the counted runs share. */
    public static final class zza_2 extends zzb<zza_2> {
      public static zza_2 zza() {
        return new zza_2();
      }

      public zza_2 zza(zzbw error) {
        return set("error", error);
      }

      public zza_2 zza(boolean firstRun) {
        return set("first_run", firstRun);
      }

      public zza_2 zza(zzet image) {
        return set("image", image);
      }
    }
  }

  /** Latencies of counted runs. */
  public static final class zzah extends zzb<zzah> {
    zzah(long totalMs, long maxMs) {
      set("total_ms", totalMs);
      set("max_ms", maxMs);
    }
  }
}
