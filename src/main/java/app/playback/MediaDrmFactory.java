/*
 * Groups several unrelated roles in one stateless class. As a DRM provider it returns a
 * FrameworkMediaDrm, or an EmptyMediaDrm when that cannot be created. It is also a player-state
 * event, a component factory for Firebase Installations, and a function that wraps a Clock in an
 * AnalyticsCollector. It also holds static helpers for hashing, string building and naming layer
 * types.
 */
package app.playback;

import android.media.UnsupportedSchemeException;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.UUID;

import base.Function;
import components.ComponentContainer;
import components.ComponentFactory;
import dispatch.DispatcherFactory;
import drm.EmptyMediaDrm;
import drm.FrameworkMediaDrm;
import drm.MediaDrmBridge;
import drm.UnsupportedDrmException;
import handler.HandlerDispatcherFactory;
import util.Clock;
import util.ListenerSet;
import util.Log;

public final class MediaDrmFactory implements ListenerSet.Event, MediaDrmBridge.Provider, ComponentFactory, Function {

   public MediaDrmFactory() {}

   public static int combineHash(String s, int offset, int factor) {
      // Int arithmetic wraps on overflow. For example, "a" (hashCode 97) with offset 3 and factor
      // 31 gives (97 + 3) * 31 = 3100.
      return (s.hashCode() + offset) * factor;
   }

   public static String appendIntAndChar(StringBuilder builder, int i, char c) {
      builder.append(i);
      builder.append(c);
      // Returns the whole builder contents, not just the two appended values.
      return builder.toString();
   }

   public static StringBuilder buildWithInt(String s, int i, String s1) {
      return new StringBuilder().append(s).append(i).append(s1);
   }

   public static StringBuilder buildWithTwoInts(String s, int i, String s1, int i1, String s2) {
      // ("w=", 2, ", h=", 3, "") produces a builder holding "w=2, h=3".
      return new StringBuilder().append(s).append(i).append(s1).append(i1).append(s2);
   }

   public static StringBuilder buildWithStrings(String s, String s1, String s2) {
      return new StringBuilder().append(s).append(s1).append(s2);
   }

   public static void logWarning(String s, int i, String tag) {
      Log.w(tag, s + i);
   }

   @Override
   public MediaDrmBridge acquireExoMediaDrm(UUID uuid) {
      UnsupportedDrmException failure;
      try {
         return new FrameworkMediaDrm(uuid);
      } catch (UnsupportedSchemeException e) {
         failure = new UnsupportedDrmException(e);
      } catch (Exception e) {
         failure = new UnsupportedDrmException(e);
      }
      // The log message names the requested scheme UUID, so failures for different schemes can be
      // told apart.
      Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
      return new EmptyMediaDrm();
   }

   @Override
   public void invoke(Object o) {
      ((PlaybackTarget) o).onPlayerStateChanged();
   }

   public MediaDrmFactory(int i, PlaybackTarget.PlaybackSource eventTime, boolean flag) {}

   public static Iterator dispatcherFactories() {
      try {
         // The iterator yields exactly one factory, a HandlerDispatcherFactory. Any failure while
         // building it is rethrown as a ServiceConfigurationError that keeps the original message
         // and cause.
         return Arrays.asList(new DispatcherFactory[]{new HandlerDispatcherFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }

   /**
    * Maps 1 to 7 to PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT and UNKNOWN. Any other value returns
    * the string "null"; note that 4 returns "NULL" in capitals.
    */
   public static String layerTypeName(int i) {
      if (i == 1) {
         return "PRE_COMP";
      }
      if (i == 2) {
         return "SOLID";
      }
      if (i == 3) {
         return "IMAGE";
      }
      if (i == 4) {
         return "NULL";
      }
      if (i == 5) {
         return "SHAPE";
      }
      if (i == 6) {
         return "TEXT";
      }
      if (i == 7) {
         return "UNKNOWN";
      }
      return "null";
   }

   @Override
   public Object create(ComponentContainer container) {
      return FirebaseInstallationsRegistrar.a(container);
   }

   @Override
   public Object apply(Object clock) {
      // The argument must be a Clock, or the cast throws ClassCastException.
      return new AnalyticsCollector((Clock) clock);
   }
}
