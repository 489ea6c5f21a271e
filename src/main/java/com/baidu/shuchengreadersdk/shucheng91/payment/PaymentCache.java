/*
 * Static map from string keys to sets of strings, tied to whichever UserInfo object UserSession
 * returns. Before reading or writing the map, get, put and contains compare that object by
 * reference with the remembered one; on a mismatch they empty the map and remember the new user.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import java.util.HashMap;
import java.util.Set;

// Entries are dropped whenever the current user changes.
public class PaymentCache {
   private static UserInfo currentZone;
   private static HashMap<String, Set<String>> cache;

   static {
      currentZone = UserSession.getCurrentUser();
      cache = new HashMap<>(0);
   }

   public static Set<String> get(String key) {
      // Example: a remembered null user followed by a login makes the first clause true, and a
      // later switch to another user object makes the second clause true.
      if(currentZone == null && UserSession.getCurrentUser() != null || currentZone != null && currentZone != UserSession.getCurrentUser()) {
         cache.clear();
         currentZone = UserSession.getCurrentUser();
      }

      return cache.get(key);
   }

   /**
    * The key is not used; the whole map is emptied.
    */
   public static void clear(String key) {
      if(cache != null) {
         cache.clear();
      }

   }

   public static void put(String key, Set<String> values, boolean keepOnLogin) {
      // Because && binds tighter than ||, keepOnLogin affects only the null-user clause. It skips
      // the reset after a first login, but not after a switch between two users.
      if(!keepOnLogin && currentZone == null && UserSession.getCurrentUser() != null || currentZone != null && currentZone != UserSession.getCurrentUser()) {
         cache.clear();
         currentZone = UserSession.getCurrentUser();
      }

      cache.put(key, values);
   }

   public static boolean contains(String key) {
      if(currentZone == null && UserSession.getCurrentUser() != null || currentZone != null && currentZone != UserSession.getCurrentUser()) {
         cache.clear();
         currentZone = UserSession.getCurrentUser();
      }

      return cache.get(key) != null;
   }
}
