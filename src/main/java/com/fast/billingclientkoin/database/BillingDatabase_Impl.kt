/*
 * Backs the database declared by BillingDatabase. It creates the InApp_Detail and InAppOffers
 * tables, checks an opened file's layout against the expected columns, registers both tables for
 * change tracking and builds the DAO on demand. Room drives the open delegate: createAllTables
 * lays out a fresh file, onValidateSchema compares each table, and onOpen starts the invalidation
 * tracker. Both table names appear in createAllTables, dropAllTables, validation, the tracker and
 * clearAllTables, so any table or column change has to be made in every one of these places
 * together.
 */
package com.fast.billingclientkoin.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.fast.billingclientkoin.database.dataAccessObject.SkuDetailsDao
import com.fast.billingclientkoin.database.dataAccessObject.SkuDetailsDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("PrivatePropertyName")
internal class BillingDatabase_Impl : BillingDatabase() {
  /**
   * Built on the first skuDetailsDao call and reused afterward. Kotlin's default lazy mode
   * synchronizes, so concurrent first calls still share one DAO.
   */
  private val _skuDetailsDao: Lazy<SkuDetailsDao> = lazy {
    SkuDetailsDao_Impl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database annotation. The first hash is the same value that
    // createAllTables writes into room_master_table, so a file created here carries the identity
    // this delegate expects.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "0062b47b2f4142d578b76d3129a3c233", "7fbc586a673b16ac075c4ae72c7528e9") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The NOT NULL columns here must agree with the notNull flags in onValidateSchema. Only
        // title and description may be null, and sku is the single-column primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InApp_Detail` (`sku` TEXT NOT NULL, `canPurchase` INTEGER NOT NULL, `originalJson` TEXT NOT NULL, `productId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `isSubscription` INTEGER NOT NULL, `offerTag` TEXT NOT NULL, `offerToken` TEXT NOT NULL, `type` TEXT NOT NULL, `haveTrialPeriod` INTEGER NOT NULL, PRIMARY KEY(`sku`))")
        // offersId is the primary key, so there is one row per offer. sku is a plain column with
        // no foreign key clause, so deleting a detail row leaves its offers in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InAppOffers` (`offersId` TEXT NOT NULL, `offerToken` TEXT NOT NULL, `sku` TEXT NOT NULL, `formattedPrice` TEXT NOT NULL, `billingPeriod` TEXT NOT NULL, `priceCurrencyCode` TEXT NOT NULL, `priceAmountMicros` INTEGER NOT NULL, `convertedBillingAmount` REAL NOT NULL, `billingCycleCount` INTEGER NOT NULL, `recurrenceMode` INTEGER NOT NULL, `readableDurationDay` INTEGER NOT NULL, PRIMARY KEY(`offersId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row for the fixed id, so running this again overwrites
        // the stored identity instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0062b47b2f4142d578b76d3129a3c233')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two entity tables are dropped. room_master_table stays and is rewritten by the
        // next createAllTables.
        connection.execSQL("DROP TABLE IF EXISTS `InApp_Detail`")
        connection.execSQL("DROP TABLE IF EXISTS `InAppOffers`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Hooks the invalidation tracker to this connection, so change notifications for both
        // tables begin once the file is open.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before a migration runs. The empty shadow-table map in
        // createInvalidationTracker shows that neither table here is an FTS table.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Builds the expected InApp_Detail layout column by column. Each Column takes the name,
        // SQL type, notNull flag, primary-key position (1 for sku, 0 for the rest), default value
        // and origin.
        val _columnsInAppDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInAppDetail.put("sku", TableInfo.Column("sku", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("canPurchase", TableInfo.Column("canPurchase", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("originalJson", TableInfo.Column("originalJson", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("isSubscription", TableInfo.Column("isSubscription", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("offerTag", TableInfo.Column("offerTag", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("offerToken", TableInfo.Column("offerToken", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppDetail.put("haveTrialPeriod", TableInfo.Column("haveTrialPeriod", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInAppDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInAppDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInAppDetail: TableInfo = TableInfo("InApp_Detail", _columnsInAppDetail,
            _foreignKeysInAppDetail, _indicesInAppDetail)
        val _existingInAppDetail: TableInfo = read(connection, "InApp_Detail")
        // Any difference in columns, types, nullability, keys or indices fails here and returns
        // early. InAppOffers is therefore checked only after InApp_Detail passes, and the message
        // shows the expected layout followed by the one found.
        if (!_infoInAppDetail.equals(_existingInAppDetail)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |InApp_Detail(com.fast.billingclientkoin.database.entities.SkuDetail).
              | Expected:
              |""".trimMargin() + _infoInAppDetail + """
              |
              | Found:
              |""".trimMargin() + _existingInAppDetail)
        }
        // Same check for InAppOffers. priceAmountMicros is INTEGER and convertedBillingAmount is
        // REAL, and the entity's field types must keep mapping to these same SQL types or
        // validation fails.
        val _columnsInAppOffers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInAppOffers.put("offersId", TableInfo.Column("offersId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("offerToken", TableInfo.Column("offerToken", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("formattedPrice", TableInfo.Column("formattedPrice", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("billingPeriod", TableInfo.Column("billingPeriod", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("priceCurrencyCode", TableInfo.Column("priceCurrencyCode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("priceAmountMicros", TableInfo.Column("priceAmountMicros",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("convertedBillingAmount",
            TableInfo.Column("convertedBillingAmount", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("billingCycleCount", TableInfo.Column("billingCycleCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("recurrenceMode", TableInfo.Column("recurrenceMode", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInAppOffers.put("readableDurationDay", TableInfo.Column("readableDurationDay",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInAppOffers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInAppOffers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInAppOffers: TableInfo = TableInfo("InAppOffers", _columnsInAppOffers,
            _foreignKeysInAppOffers, _indicesInAppOffers)
        val _existingInAppOffers: TableInfo = read(connection, "InAppOffers")
        if (!_infoInAppOffers.equals(_existingInAppOffers)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |InAppOffers(com.fast.billingclientkoin.database.entities.InAppOffers).
              | Expected:
              |""".trimMargin() + _infoInAppOffers + """
              |
              | Found:
              |""".trimMargin() + _existingInAppOffers)
        }
        // Reached only when both tables match, so the file is accepted with no error message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no FTS shadow tables or views sit on these tables, so the
    // tracker watches just the two tables named.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "InApp_Detail", "InAppOffers")
  }

  public override fun clearAllTables() {
    // The false flag goes with the empty foreign-key sets declared in validation. Rows are cleared
    // from the two entity tables only, and room_master_table keeps its identity row.
    super.performClear(false, "InApp_Detail", "InAppOffers")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO interface to the converter classes that its implementation reports as required.
    _typeConvertersMap.put(SkuDetailsDao::class, SkuDetailsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so this set stays empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No automatic migrations are produced, so moving past version 1 gets no migration from this
    // class.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the single DAO held by the lazy property.
   */
  public override fun skuDetailsDao(): SkuDetailsDao = _skuDetailsDao.value
}
