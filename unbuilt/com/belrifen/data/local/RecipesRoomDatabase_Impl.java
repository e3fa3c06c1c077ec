/*
 * Declares the SQLite schema for three tables (categories, recipes and notifications), builds the
 * open helper that creates, drops, opens and validates that schema, and hands out one lazily
 * created DAO per DAO interface. The flow starts in e(configuration): it wraps an anonymous
 * callback in a z helper, then passes the configuration's context and name with that helper to
 * configuration.a. The callback reads and writes the superclass fields a and g. The three volatile
 * DAO fields are filled on first use under the instance lock, so every caller afterwards shares
 * the same DAO objects.
 */
package com.belrifen.data.local;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import m1.i_2;
import m1.n_2;
import m1.y_2;
import m1.z;

import u3.CategoryDaoImpl;
import u3.PromotionDao;
import u3.PromotionDaoImpl;
import u3.CategoryDao;
import u3.RecipeDao;
import u3.RecipeDaoImpl;

public final class RecipesRoomDatabase_Impl extends RecipesRoomDatabase {
    /**
     * Each cached DAO field stays null until its getter first runs. It is volatile so that the
     * unlocked read in the getter sees an instance that has been fully constructed.
     */
    public volatile RecipeDaoImpl recipeDao;
    /**
     * Despite its name, this field holds the PromotionDaoImpl that getPromotionDao returns.
     */
    public volatile PromotionDaoImpl notificationsDao;
    public volatile CategoryDaoImpl categoryDao;

    @Override
    public final n_2 d() {
        // The three table names passed here must match the names used in the CREATE and DROP
        // statements below.
        return new n_2(this, new HashMap(0), new HashMap(0), "category_table", "recipes_table", "notifications_table");
    }

    @Override
    public final r1.b_2 e(i_2 configuration) {
        z openHelper = new z(configuration, new z.a_2(4) {
            @Override
            public final void a(r1.a_2 db) {
                // The callback casts the handle to s1.a_2 so that it can run each SQL string
                // through r. A handle of any other type fails here with ClassCastException.
                s1.a_2 frameworkDatabase = (s1.a_2) db;
                // IF NOT EXISTS lets this statement run against an existing file without error.
                frameworkDatabase.r("CREATE TABLE IF NOT EXISTS `category_table` (`cat_id` TEXT NOT NULL, `cat_name` TEXT NOT NULL, `cat_folder_name` TEXT NOT NULL, `cat_icon` TEXT NOT NULL, PRIMARY KEY(`cat_id`))");
                frameworkDatabase.r("CREATE TABLE IF NOT EXISTS `recipes_table` (`id` TEXT NOT NULL, `fileLink` TEXT NOT NULL, `img` TEXT NOT NULL, `title` TEXT NOT NULL, `noOfVisitors` TEXT NOT NULL, `category_Id` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `isFav` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // id is the only column without NOT NULL. The validation step below mirrors this
                // by marking id non-required.
                frameworkDatabase.r("CREATE TABLE IF NOT EXISTS `notifications_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `imgLink` TEXT NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, `extra` TEXT NOT NULL)");
                frameworkDatabase.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 keeps a single row in
                // room_master_table. The hash written here is the same string passed as the first
                // trailing argument to the z constructor.
                frameworkDatabase.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f6d22d77a96167799bea0050eb2dde8')");
            }

            @Override
            public final void b(r1.a_2 db) {
                s1.a_2 frameworkDatabase = (s1.a_2) db;
                // Only the three app tables are dropped; room_master_table is left in place.
                frameworkDatabase.r("DROP TABLE IF EXISTS `category_table`");
                frameworkDatabase.r("DROP TABLE IF EXISTS `recipes_table`");
                frameworkDatabase.r("DROP TABLE IF EXISTS `notifications_table`");
                // This loop calls only requireNonNull on each entry of g. It throws
                // NullPointerException if the list holds a null entry and invokes nothing on the
                // others.
                List<y_2.b_2> list = RecipesRoomDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(RecipesRoomDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                List<y_2.b_2> list = RecipesRoomDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(RecipesRoomDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(r1.a_2 db) {
                // Field a is set before l(db) and before the callbacks run, so both see the opened
                // handle.
                RecipesRoomDatabase_Impl.this.a = db;
                RecipesRoomDatabase_Impl.this.l(db);
                List<y_2.b_2> list = RecipesRoomDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each entry of g gets a(db) in list order. A null entry throws
                        // NullPointerException and stops the loop.
                        RecipesRoomDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(r1.a_2 db) {
                o1.c_2.a(db);
            }

            @Override
            public final z.b_2 g(r1.a_2 db) {
                // Validation builds the expected column map for each table, reads the live table
                // with o1.d_2.a, and compares the two. It returns at the first mismatch, so later
                // tables go unchecked. The returned message names the table and its model class
                // and prints both versions. In each column entry, the fourth argument is 1 for the
                // primary-key column and 0 for all other columns.
                HashMap hashMap = new HashMap(4);
                hashMap.put("cat_id", new o1.d_2.a_2("cat_id", "TEXT", true, 1, null, 1));
                hashMap.put("cat_name", new o1.d_2.a_2("cat_name", "TEXT", true, 0, null, 1));
                hashMap.put("cat_folder_name", new o1.d_2.a_2("cat_folder_name", "TEXT", true, 0, null, 1));
                hashMap.put("cat_icon", new o1.d_2.a_2("cat_icon", "TEXT", true, 0, null, 1));
                o1.d_2 tableInfo = new o1.d_2("category_table", hashMap, new HashSet(0), new HashSet(0));
                o1.d_2 found = o1.d_2.a(db, "category_table");
                if (!tableInfo.equals(found)) {
                    return new z.b_2(false, "category_table(com.belrifen.data.local.models.CategoryDto).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                HashMap hashMap2 = new HashMap(8);
                hashMap2.put("id", new o1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                hashMap2.put("fileLink", new o1.d_2.a_2("fileLink", "TEXT", true, 0, null, 1));
                hashMap2.put("img", new o1.d_2.a_2("img", "TEXT", true, 0, null, 1));
                hashMap2.put("title", new o1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap2.put("noOfVisitors", new o1.d_2.a_2("noOfVisitors", "TEXT", true, 0, null, 1));
                hashMap2.put("category_Id", new o1.d_2.a_2("category_Id", "TEXT", true, 0, null, 1));
                hashMap2.put("categoryName", new o1.d_2.a_2("categoryName", "TEXT", true, 0, null, 1));
                hashMap2.put("isFav", new o1.d_2.a_2("isFav", "INTEGER", true, 0, null, 1));
                o1.d_2 tableInfo2 = new o1.d_2("recipes_table", hashMap2, new HashSet(0), new HashSet(0));
                o1.d_2 found2 = o1.d_2.a(db, "recipes_table");
                if (!tableInfo2.equals(found2)) {
                    return new z.b_2(false, "recipes_table(com.belrifen.data.local.models.RecipeDto).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                HashMap hashMap3 = new HashMap(6);
                // The false here matches the notifications id column, which has no NOT NULL
                // constraint.
                hashMap3.put("id", new o1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                hashMap3.put("title", new o1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap3.put("imgLink", new o1.d_2.a_2("imgLink", "TEXT", true, 0, null, 1));
                hashMap3.put("body", new o1.d_2.a_2("body", "TEXT", true, 0, null, 1));
                hashMap3.put("date", new o1.d_2.a_2("date", "INTEGER", true, 0, null, 1));
                hashMap3.put("extra", new o1.d_2.a_2("extra", "TEXT", true, 0, null, 1));
                o1.d_2 tableInfo3 = new o1.d_2("notifications_table", hashMap3, new HashSet(0), new HashSet(0));
                o1.d_2 found3 = o1.d_2.a(db, "notifications_table");
                if (!tableInfo3.equals(found3)) {
                    return new z.b_2(false, "notifications_table(com.belrifen.data.local.models.NotificationsDto).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
                }
                // Control reaches this line only when all three tables match.
                return new z.b_2(true, null);
            }
        }, "5f6d22d77a96167799bea0050eb2dde8", "14db7a877aef646884584fe078a0a744");
        // The context is checked only after the helper has been built. A null context throws
        // IllegalArgumentException, so no r1.b_2 is returned.
        Context context = configuration.b;
        String str = configuration.c;
        if (context != null) {
            return configuration.a.a(new r1.b_2.b_3(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List f() {
        // This returns an empty fixed-size list, so a caller that tries to add to it gets
        // UnsupportedOperationException.
        return Arrays.asList(new n1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends n1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Each of the three DAO interfaces maps to an empty list. The map is a new mutable HashMap
        // on every call.
        HashMap hashMap = new HashMap();
        hashMap.put(PromotionDao.class, Collections.emptyList());
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(RecipeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final CategoryDao getCategoryDao() {
        // The getter uses double-checked locking. The unlocked check returns at once after the
        // first creation. The synchronized re-check makes sure that two threads racing here build
        // only one CategoryDaoImpl. The result is copied to a local variable so that it is
        // returned outside the lock.
        CategoryDaoImpl categoryDaoImpl;
        if (this.categoryDao != null) {
            return this.categoryDao;
        }
        synchronized (this) {
            if (this.categoryDao == null) {
                this.categoryDao = new CategoryDaoImpl(this);
            }
            categoryDaoImpl = this.categoryDao;
        }
        return categoryDaoImpl;
    }

    @Override
    public final RecipeDao getRecipeDao() {
        // This follows the same lazy, locked creation as getCategoryDao. It shares the instance
        // lock, so creating one DAO briefly blocks the creation of the others.
        RecipeDaoImpl recipeDaoImpl;
        if (this.recipeDao != null) {
            return this.recipeDao;
        }
        synchronized (this) {
            if (this.recipeDao == null) {
                this.recipeDao = new RecipeDaoImpl(this);
            }
            recipeDaoImpl = this.recipeDao;
        }
        return recipeDaoImpl;
    }

    @Override
    public final PromotionDao getPromotionDao() {
        // This reads and writes notificationsDao, so a PromotionDaoImpl is created at most once
        // and then reused.
        PromotionDaoImpl promotionDaoImpl;
        if (this.notificationsDao != null) {
            return this.notificationsDao;
        }
        synchronized (this) {
            if (this.notificationsDao == null) {
                this.notificationsDao = new PromotionDaoImpl(this);
            }
            promotionDaoImpl = this.notificationsDao;
        }
        return promotionDaoImpl;
    }
}
