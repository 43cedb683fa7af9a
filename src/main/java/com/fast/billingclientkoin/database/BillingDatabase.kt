/*
 * Declares the Room database that holds SKU detail rows and in-app offer rows. It hands out a
 * shared instance from a lazily built static field, and callers reach the data through the DAO on
 * that instance.
 */
package com.fast.billingclientkoin.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fast.billingclientkoin.database.dataAccessObject.SkuDetailsDao
import com.fast.billingclientkoin.database.entities.InAppOffers
import com.fast.billingclientkoin.database.entities.SkuDetail

@Database(entities = [SkuDetail::class , InAppOffers::class], version = 1, exportSchema = false)
abstract class BillingDatabase : RoomDatabase() {
    abstract fun skuDetailsDao(): SkuDetailsDao

    companion object {
        @Volatile
        private var INSTANCE: BillingDatabase? = null
        fun getDatabase(context: Context): BillingDatabase {
            // The volatile field is read once into a local, so the fast path returns an instance
            // that is already built without taking the lock.
            val tempInstance = INSTANCE
            if (tempInstance != null)
                return tempInstance

            synchronized(this) {
                INSTANCE?.let { return it }
                val instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        BillingDatabase::class.java,
                        "billing_inApp_db"
                    ).build()
              INSTANCE = instance
                return instance
            }
        }
    }
}
