/*
 * One class serves as many unrelated callbacks, and the int field b picks which behaviour a shared
 * method runs. For split installs, b hands AppUtils.installSplitDex two helper instances of this
 * same class, and c hands one to AppHelpers.installNativeLibraryPaths. The i, j and k methods
 * check dex files and build path elements through reflection. Other members load a style resource
 * (g), write GIF data (l), start a listener (d) and report a fixed amount (getAmount).
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import app.common.AppHelpers;
import config.AppConfig;
import d3.StartCallback;
import d3.StopCallback;
import dex.DexInjector;
import dex.ExceptionHolder;
import errors.ReflectiveException;
import gif.Frame;
import gif.GifState;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import O2.EncodeOptions;
import app.utils2.QueryProductBuilder;
import r0.ActivityCallback;
import resource.ResourceReference;
import shape.CornerSizeHolder;
import shape.ShapeModel;
import app.splitinstall.ReflectionUtils;
import app.styleable.StyleableIds;
import app.support.AppUtils;
import swipe.SwipeCallback;
import util.GifWriter;

public final class a0_2 implements ActivityCallback, O2.l_2, SwipeCallback, RewardItem, DexInjector, StartCallback, StopCallback {
   /**
    * Kind selector read by the switches in b, c, i and k. This file creates kinds 4, 5, 6, 9, 10,
    * 13, 19 and 25.
    */
   public final int b;

   public a0_2(int kind) {
      this.b = kind;
   }

   /**
    * Passes each padding edge to AppConfig.requireNonNegative, then records kind 19. The colors,
    * size and shape model are not kept.
    */
   public a0_2(ColorStateList dayStyle, ColorStateList firstDayStyle, ColorStateList lastMonthStyle, int firstTooltipResId, ShapeModel monthStyle, Rect monthLabelPadding) {
      this.b = 19;
      AppConfig.requireNonNegative(monthLabelPadding.left);
      AppConfig.requireNonNegative(monthLabelPadding.top);
      AppConfig.requireNonNegative(monthLabelPadding.right);
      AppConfig.requireNonNegative(monthLabelPadding.bottom);
   }

   /**
    * The checkArgument call rejects a styleResId of 0 before any attribute is read. Indices 0 to 3
    * give the padding, 4, 9 and 7 the colors, 8 a pixel size, and 5 and 6 the resource ids for the
    * shape model.
    */
   public static a0_2 g(int styleResId, Context context) {
      AppConfig.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
      TypedArray a = context.obtainStyledAttributes(styleResId, StyleableIds.tabsAttrs);
      int insetLeft = a.getDimensionPixelOffset(0, 0);
      int insetRight = a.getDimensionPixelOffset(2, 0);
      int insetTop = a.getDimensionPixelOffset(1, 0);
      int insetBottom = a.getDimensionPixelOffset(3, 0);
      Rect monthLabelPadding = new Rect(insetLeft, insetRight, insetTop, insetBottom);
      ColorStateList dayStyle = AppConfig.getColorStateList(context, a, 4);
      ColorStateList firstDayStyle = AppConfig.getColorStateList(context, a, 9);
      ColorStateList lastMonthStyle = AppConfig.getColorStateList(context, a, 7);
      int firstTooltipResId = a.getDimensionPixelSize(8, 0);
      int firstDayStyleId = a.getResourceId(5, 0);
      int lastMonthStyleId = a.getResourceId(6, 0);
      CornerSizeHolder monthStyle = new CornerSizeHolder(0);
      ShapeModel shapeModel = ShapeModel.builder(context, firstDayStyleId, lastMonthStyleId, monthStyle).build();
      // Every attribute value is read before recycle, because a TypedArray must not be used
      // afterwards.
      a.recycle();
      return new a0_2(dayStyle, firstDayStyle, lastMonthStyle, firstTooltipResId, shapeModel, monthLabelPadding);
   }

   @Override
   public void a(Activity activity) {
   }

   @Override
   public boolean b(ClassLoader loader, File baseApkFile, File splitApkFile, boolean useAd) {
      // Kinds 7 and 8 use the "zip" mode with a kind-4 helper, and 11 and 12 use "path" with kind
      // 10. Every other kind uses "path" with kind 13, whose i always returns true. Each case also
      // passes a kind-5 instance.
      switch (this.b) {
         case 7:
            return AppUtils.installSplitDex(loader, baseApkFile, splitApkFile, useAd, new a0_2(5), "zip", new a0_2(4));
         case 8:
            return AppUtils.installSplitDex(loader, baseApkFile, splitApkFile, useAd, new a0_2(5), "zip", new a0_2(4));
         case 11:
            return AppUtils.installSplitDex(loader, baseApkFile, splitApkFile, useAd, new a0_2(5), "path", new a0_2(10));
         case 12:
            return AppUtils.installSplitDex(loader, baseApkFile, splitApkFile, useAd, new a0_2(5), "path", new a0_2(10));
         default:
            return AppUtils.installSplitDex(loader, baseApkFile, splitApkFile, useAd, new a0_2(5), "path", new a0_2(13));
      }
   }

   @Override
   public void c(ClassLoader classLoader, HashSet dexes) {
      // Kinds 7 and 8 pass a kind-6 helper, whose k calls the instance form of makePathElements
      // with a null directory. All other kinds pass kind 9, which falls to k's default static
      // branch.
      switch (this.b) {
         case 7:
            AppHelpers.installNativeLibraryPaths(classLoader, dexes, new a0_2(6));
            break;
         case 8:
            AppHelpers.installNativeLibraryPaths(classLoader, dexes, new a0_2(6));
            break;
         case 11:
            AppHelpers.installNativeLibraryPaths(classLoader, dexes, new a0_2(9));
            break;
         case 12:
            AppHelpers.installNativeLibraryPaths(classLoader, dexes, new a0_2(9));
            break;
         default:
            AppHelpers.installNativeLibraryPaths(classLoader, dexes, new a0_2(9));
      }
   }

   @Override
   public void d(d3.i listener) {
      listener.onStart();
   }

   @Override
   public void f(d3.i listener) {
   }

   @Override
   public int e(EncodeOptions options) {
      return 1;
   }

   @Override
   public int getAmount() {
      return 1;
   }

   @Override
   public String getType() {
      return "";
   }

   @Override
   public Object h(ExceptionHolder holder) {
      // Rethrows the holder without having to declare it
      try {
         throw holder;
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw statement is never reached. It only lets the
         // method compile without a return value.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Kind 4 asks the pathList class for optimizedPathFor and reports whether that optimized file
    * already exists. Kind 10 negates DexFile.isDexOptNeeded. Any other kind returns true without
    * checking anything.
    */
   public boolean i(Object pathList, File dexFile, File optimizedDirectory) {
      switch (this.b) {
         case 4: {
            Class<?> owner = pathList.getClass();
            Method method = ReflectionUtils.findMethod(owner, "optimizedPathFor", File.class, File.class);
            String optimizedPath;
            try {
               optimizedPath = String.class.cast(method.invoke(null, dexFile, optimizedDirectory));
            } catch (Exception e) {
               throw new ReflectiveException("Failed to invoke static method optimizedPathFor on type " + owner, e);
            }
            return new File(optimizedPath).exists();
         }
         case 10:
            // The dex file is usable as-is when no dexopt is needed
            try {
               Class<?> dexFileClass = Class.forName("dalvik.system.DexFile");
               String path = dexFile.getPath();
               Method method = ReflectionUtils.findMethod(dexFileClass, "isDexOptNeeded", String.class);
               Boolean dexOptNeeded;
               try {
                  dexOptNeeded = Boolean.class.cast(method.invoke(null, path));
               } catch (Exception e) {
                  throw new ReflectiveException("Failed to invoke static method isDexOptNeeded on type " + dexFileClass, e);
               }
               return !dexOptNeeded;
            } catch (ClassNotFoundException e) {
               Log.e("SplitCompat", "Unexpected missing dalvik.system.DexFile.");
               // A missing DexFile class is logged and treated as not ready instead of being
               // thrown.
               return false;
            }
         default:
            return true;
      }
   }

   /**
    * The reflective result is cast to an array; suppressedExceptions is the list passed as the
    * call's last argument.
    */
   public Object[] j(Object instance, ArrayList files, File directory, ArrayList suppressedExceptions) {
    return (Object[]) ReflectionUtils.invokeMethodWithArgs(instance, "makePathElements", List.class, files, directory, List.class, suppressedExceptions);

   }

   /**
    * Kind 6 uses the three-argument instance form, with no directory and with output as the last
    * list. All other kinds use a static form that takes only args and ignores output.
    */
   public Object[] k(Object instance, ArrayList args, ArrayList output) {
      switch (this.b) {
         default:
            return (Object[]) ReflectionUtils.invokeStaticWithArgs(instance, "makePathElements", Object[].class, List.class, args);
         case 6:
            return (Object[]) ReflectionUtils.invokeMethodWithArgs(instance, "makePathElements", List.class, args, null, List.class, output);
      }
   }

   @Override
   public boolean l(Object bitmap, File site, EncodeOptions options) {
      boolean success = false;
      // The argument must be a ResourceReference holding a GifState whose frame data is a Frame,
      // or these casts throw ClassCastException.
      GifState drawable = (GifState)((ResourceReference)bitmap).get();

      try {
         GifWriter.writeBuffer(((Frame)drawable.frame.data).buffer.data.asReadOnlyBuffer(), site);
         success = true;
      } catch (IOException e) {
         // An IO failure makes the method return false. The warning is logged only when the
         // GifEncoder tag allows level 5, Log.WARN.
         if (Log.isLoggable("GifEncoder", 5)) {
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
         }
      }

      return success;
   }

   /**
    * Records kind 25 and keeps neither argument.
    */
   public a0_2(QueryProductBuilder builder, androidx.fragment.app.X_2 fragmentData) {
      this.b = 25;
   }

   /**
    * The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
    * without a throws clause at the call site.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
