package androidx.lifecycle;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import common.AppHelpers;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import app.support.AppUtils;

/**
 * The kind stored in b decides which behaviour each interface method takes. Most methods switch on
 * it, and unlisted kinds fall to the default branch.
 */
public final class a0_2 implements RewardItem {
   public final int b;

   public a0_2(int kind) {
      this.b = kind;
   }

   public boolean b(ClassLoader loader, File baseApkFile, File splitApkFile, boolean useAd) {
      // Kinds 7 and 8 pass "zip" with a kind 4 checker. Kinds 11 and 12 pass "path" with kind 10.
      // Every other kind passes "path" with kind 13, whose i always returns true.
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

   public void c(ClassLoader classLoader, HashSet dexes) {
      // Kinds 7 and 8 use kind 6, which calls the three-argument makePathElements in k. Every
      // other kind uses kind 9, which takes k's default single-list form.
      switch (this.b) {
         case 7:
            AppHelpers.installNativeLibraryDirs(classLoader, dexes, new a0_2(6));
            break;
         case 8:
            AppHelpers.installNativeLibraryDirs(classLoader, dexes, new a0_2(6));
            break;
         case 11:
            AppHelpers.installNativeLibraryDirs(classLoader, dexes, new a0_2(9));
            break;
         case 12:
            AppHelpers.installNativeLibraryDirs(classLoader, dexes, new a0_2(9));
            break;
         default:
            AppHelpers.installNativeLibraryDirs(classLoader, dexes, new a0_2(9));
      }
   }

   @Override
   public int getAmount() {
      return 1;
   }

   @Override
   public String getType() {
      return "";
   }

   public boolean i(Object pathList, File dexFile, File optimizedDirectory) {
      switch (this.b) {
         // Asks the pathList class where the optimized file for dexFile would live. Returns true
         // only if that file already exists. Reflection failures are wrapped in
         // ReflectiveException.
         case 4: {
            Class<?> owner = pathList.getClass();
            String optimizedPath;
            try {
               Method method = owner.getDeclaredMethod("optimizedPathFor", File.class, File.class);
               method.setAccessible(true);
               optimizedPath = String.class.cast(method.invoke(null, dexFile, optimizedDirectory));
            } catch (Exception e) {
               throw new RuntimeException("Failed to invoke static method optimizedPathFor on type " + owner, e);
            }
            return new File(optimizedPath).exists();
         }
         case 10:
            // The dex file is usable as-is when no dexopt is needed
            try {
               Class<?> dexFileClass = Class.forName("dalvik.system.DexFile");
               String path = dexFile.getPath();
               Boolean dexOptNeeded;
               try {
                  Method method = dexFileClass.getDeclaredMethod("isDexOptNeeded", String.class);
                  method.setAccessible(true);
                  dexOptNeeded = Boolean.class.cast(method.invoke(null, path));
               } catch (Exception e) {
                  throw new RuntimeException("Failed to invoke static method isDexOptNeeded on type " + dexFileClass, e);
               }
               return !dexOptNeeded;
            } catch (ClassNotFoundException e) {
               Log.e("SplitCompat", "Unexpected missing dalvik.system.DexFile.");
               // A missing DexFile class is logged and reported as not usable, rather than thrown.
               return false;
            }
         // Kinds other than 4 and 10, including 13, treat every dex file as already usable.
         default:
            return true;
      }
   }

   /**
    * suppressedExceptions collects the errors raised while building elements, so that one bad file
    * does not abort the call.
    */
   public Object[] j(Object instance, ArrayList files, File directory, ArrayList suppressedExceptions) {
    return (Object[]) invoke(instance, new Class<?>[]{List.class, File.class, List.class}, files, directory, suppressedExceptions);

   }

   public Object[] k(Object instance, ArrayList args, ArrayList output) {
      switch (this.b) {
         default:
            return (Object[]) invoke(instance, new Class<?>[]{List.class}, args);
         // Only kind 6 uses the instance form with a null optimized directory. Errors are
         // collected in output.
         case 6:
            return (Object[]) invoke(instance, new Class<?>[]{List.class, File.class, List.class}, args, null, output);
      }
   }

   /**
    * Calls the class loader path list's makePathElements with the given parameter types.
    */
   private static Object invoke(Object instance, Class<?>[] types, Object... args) {
      try {
         Method method = instance.getClass().getDeclaredMethod("makePathElements", types);
         method.setAccessible(true);
         return method.invoke(instance, args);
      } catch (Exception e) {
         throw new RuntimeException("Failed to invoke method makePathElements on an object of type " + instance.getClass(), e);
      }
   }

   /**
    * The cast to T is erased at runtime, so checked throwables pass through undeclared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
