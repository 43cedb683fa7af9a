/*
 * Room's implementation of SkuDetailsDao, written by hand in the form room-compiler 2.8 generates
 * (the project holds the matching BillingDatabase_Impl by hand as well). The statements run on the
 * two tables that BillingDatabase_Impl creates, InApp_Detail and InAppOffers: the DAO's queries name
 * them sku_details and in_app_offers, and its productDetails and productType columns are the
 * tables' sku, isSubscription and type columns.
 */
package com.fast.billingclientkoin.database.dataAccessObject

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.android.billingclient.api.ProductDetails
import com.fast.billingclientkoin.database.entities.InAppOffers
import com.fast.billingclientkoin.database.entities.SkuDetail
import kotlin.reflect.KClass

/**
 * Reads and writes the billing tables through Room's connection helpers. Each write runs in a
 * writing transaction through performBlocking or performSuspending, and each direct read asks for
 * a read-only connection. Each LiveData query is re-run by the invalidation tracker whenever
 * InApp_Detail changes. Two insert adapters bind entity fields to positional parameters, and
 * readSkuDetails and queryOffers map rows back by column name. Every prepared statement is closed
 * in a finally block after one use, and booleans are stored as 1 and 0.
 */
public class SkuDetailsDao_Impl(
  __db: RoomDatabase,
) : SkuDetailsDao {
  private val __db: RoomDatabase = __db

  /**
   * Binds a SkuDetail to the 11 InApp_Detail columns in the listed order. With INSERT OR REPLACE,
   * a row that conflicts on a key or unique column is deleted and the new row is written in its
   * place instead of failing.
   */
  private val __insertAdapterOfSkuDetail: EntityInsertAdapter<SkuDetail> =
      object : EntityInsertAdapter<SkuDetail>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `InApp_Detail` (`sku`,`canPurchase`,`originalJson`,`productId`,`title`,`description`,`isSubscription`,`offerTag`,`offerToken`,`type`,`haveTrialPeriod`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter positions 1 to 11 must match the column list in createQuery. title and description
    // are the only nullable fields and bind NULL when absent, and the three booleans bind 1 or 0.
    protected override fun bind(statement: SQLiteStatement, entity: SkuDetail) {
      statement.bindText(1, entity.sku)
      statement.bindLong(2, if (entity.canPurchase) 1L else 0L)
      statement.bindText(3, entity.originalJson)
      statement.bindText(4, entity.productId)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) statement.bindNull(5) else statement.bindText(5, _tmpTitle)
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) statement.bindNull(6) else statement.bindText(6, _tmpDescription)
      statement.bindLong(7, if (entity.isSubscription) 1L else 0L)
      statement.bindText(8, entity.offerTag)
      statement.bindText(9, entity.offerToken)
      statement.bindText(10, entity.type)
      statement.bindLong(11, if (entity.haveTrialPeriod) 1L else 0L)
    }
  }

  /**
   * Follows the same pattern for InAppOffers. priceAmountMicros binds as a long and
   * convertedBillingAmount as a double. The three Int fields are widened with toLong to fit
   * bindLong.
   */
  private val __insertAdapterOfInAppOffers: EntityInsertAdapter<InAppOffers> =
      object : EntityInsertAdapter<InAppOffers>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `InAppOffers` (`offersId`,`offerToken`,`sku`,`formattedPrice`,`billingPeriod`,`priceCurrencyCode`,`priceAmountMicros`,`convertedBillingAmount`,`billingCycleCount`,`recurrenceMode`,`readableDurationDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: InAppOffers) {
      statement.bindText(1, entity.offersId)
      statement.bindText(2, entity.offerToken)
      statement.bindText(3, entity.sku)
      statement.bindText(4, entity.formattedPrice)
      statement.bindText(5, entity.billingPeriod)
      statement.bindText(6, entity.priceCurrencyCode)
      statement.bindLong(7, entity.priceAmountMicros)
      statement.bindDouble(8, entity.convertedBillingAmount)
      statement.bindLong(9, entity.billingCycleCount.toLong())
      statement.bindLong(10, entity.recurrenceMode.toLong())
      statement.bindLong(11, entity.readableDurationDay.toLong())
    }
  }

  /**
   * Runs the interface's default body inside one suspending transaction, so every statement it
   * issues commits together or, on an exception, rolls back together. It returns whatever that
   * body returns.
   */
  public override suspend fun insertOrUpdate(skuDetails: Pair<String, ProductDetails>): Pair<String, ProductDetails> =
      performInTransactionSuspending(__db) {
    super.insertOrUpdate(skuDetails)
  }

  /**
   * Blocking variant: the caller's thread waits while the default body runs in a writing
   * transaction.
   */
  public override fun insertOrUpdate(sku: String, canPurchase: Boolean): Unit =
      performBlocking(__db, false, true) {
    super.insertOrUpdate(sku, canPurchase)
  }

  /**
   * Wraps the default updateInformation body in one transaction, as the suspending insertOrUpdate
   * does.
   */
  public override suspend fun updateInformation(previousDetail: SkuDetail, newDetail: SkuDetail): Unit =
      performInTransactionSuspending(__db) {
    super.updateInformation(previousDetail, newDetail)
  }

  /**
   * Suspends until the single INSERT OR REPLACE for this SkuDetail finishes in a writing
   * transaction.
   */
  public override suspend fun insert(augmentedSkuDetails: SkuDetail): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSkuDetail.insert(_connection, augmentedSkuDetails)
  }

  public override suspend fun insert(augmentedSkuDetails: InAppOffers): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInAppOffers.insert(_connection, augmentedSkuDetails)
  }

  /**
   * Has no WHERE clause, so every InApp_Detail row gets the flag. For example, false sets all of
   * three purchased rows to 0. The sku overload changes one row only.
   */
  public override fun update(canPurchase: Boolean) {
    val _sql: String = "UPDATE InApp_Detail SET canPurchase = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (canPurchase) 1L else 0L)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Touches only rows whose sku matches, so an unknown sku changes nothing and raises no error.
   */
  public override fun update(sku: String, canPurchase: Boolean) {
    val _sql: String = "UPDATE InApp_Detail SET canPurchase = ? WHERE sku = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (canPurchase) 1L else 0L)
        _stmt.bindText(2, sku)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPurchaseCount(): Int {
    val _sql: String = "SELECT COUNT(sd.sku) FROM InApp_Detail AS sd WHERE sd.canPurchase = 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT yields one row even for an empty table, so this reads that count. With rows A(1),
        // B(0) and C(1) the result is 2.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a LiveData that re-runs the count whenever InApp_Detail changes. Passing false counts
   * the rows that are not purchasable instead.
   */
  public override fun getPurchaseItem(isPurchase: Boolean): LiveData<Int> {
    val _sql: String = "SELECT COUNT(sd.sku) FROM InApp_Detail AS sd WHERE sd.canPurchase = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("InApp_Detail"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (isPurchase) 1L else 0L)
        if (_stmt.step()) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows matching both flags. For example, (true, true) counts purchasable subscriptions
   * only.
   */
  public override suspend fun getPurchaseItem(isPurchase: Boolean, isSubscription: Boolean): Int {
    val _sql: String =
        "SELECT COUNT(sd.sku) FROM InApp_Detail AS sd WHERE sd.canPurchase = ? AND sd.isSubscription = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (isPurchase) 1L else 0L)
        _stmt.bindLong(2, if (isSubscription) 1L else 0L)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPurchasedItems(): List<SkuDetail> =
      querySkuDetails("SELECT * FROM InApp_Detail WHERE canPurchase = 1 ", null, true)

  /**
   * Returns the sku of one purchasable row. Without an ORDER BY, which row comes back is not
   * fixed. With no purchasable row, error throws IllegalStateException, so getPurchaseCount can be
   * checked first.
   */
  public override fun getPurchaseItem(): String {
    val _sql: String = "SELECT sku FROM InApp_Detail WHERE canPurchase = 1 LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) {
          _stmt.getText(0)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs outside a transaction because it is a single statement, and gives null when no row has
   * that sku.
   */
  public override fun getById(sku: String): SkuDetail? =
      querySkuDetails("SELECT * FROM InApp_Detail WHERE sku = ? LIMIT 1", sku, false).firstOrNull()

  /**
   * Both offer lookups share queryOffers and return the same list for the same sku.
   */
  public override suspend fun getDetailOffersById(sku: String): List<InAppOffers> =
      queryOffers(sku)

  public override suspend fun getOffersById(sku: String): List<InAppOffers> = queryOffers(sku)

  /**
   * Hands the statement to readSkuDetails, which binds the sku and closes it. The LiveData value
   * is the first row, or null, and refreshes on each InApp_Detail change.
   */
  public override fun getDetailById(sku: String): LiveData<SkuDetail> {
    val _sql: String = "SELECT * FROM InApp_Detail WHERE sku=? LIMIT 1"
    return __db.invalidationTracker.createLiveData(arrayOf("InApp_Detail"), true) { _connection ->
      readSkuDetails(_connection.prepare(_sql), sku).firstOrNull()
    }
  }

  /**
   * Chooses rows by their type column, 'subs' here and 'inapp' below, not by the isSubscription
   * flag.
   */
  public override fun getSubscriptionSkuDetails(): LiveData<List<SkuDetail>> =
      liveSkuDetails("SELECT * FROM InApp_Detail WHERE type='subs' ")

  public override fun getInappSkuDetails(): LiveData<List<SkuDetail>> =
      liveSkuDetails("SELECT * FROM InApp_Detail WHERE type='inapp' ")

  public override fun getAllPurchasedSkuDetails(): LiveData<List<SkuDetail>> =
      liveSkuDetails("SELECT * FROM InApp_Detail WHERE canPurchase = 1 ")

  public override fun getAllSkuDetail(): List<SkuDetail> =
      querySkuDetails("SELECT * FROM InApp_Detail", null, true)

  public override fun deleteById(sku: String) {
    execute("DELETE FROM InApp_Detail WHERE sku = ?", sku)
  }

  public override fun deleteByIdOffers(sku: String) {
    execute("DELETE FROM InAppOffers WHERE sku = ?", sku)
  }

  /**
   * Clears InApp_Detail only; InAppOffers rows remain until deleteByIdOffers removes them sku by
   * sku.
   */
  public override fun deleteAll() {
    execute("DELETE FROM InApp_Detail ", null)
  }

  /**
   * Serves as the shared writer for the delete statements. It binds sku to parameter 1 when one is
   * given and otherwise runs the statement with no parameters.
   */
  private fun execute(_sql: String, sku: String?) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (sku != null) _stmt.bindText(1, sku)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * inTransaction lets multi-row reads run inside a read transaction; getById passes false.
   */
  private fun querySkuDetails(_sql: String, sku: String?, inTransaction: Boolean): List<SkuDetail> =
      performBlocking(__db, true, inTransaction) { _connection ->
    readSkuDetails(_connection.prepare(_sql), sku)
  }

  /**
   * On each invalidation of InApp_Detail, prepares a fresh statement and rereads the whole list.
   */
  private fun liveSkuDetails(_sql: String): LiveData<List<SkuDetail>> =
      __db.invalidationTracker.createLiveData(arrayOf("InApp_Detail"), true) { _connection ->
    readSkuDetails(_connection.prepare(_sql), null)
  }

  /**
   * Owns the statement it receives. It binds sku to parameter 1 when non-null, maps every row, and
   * closes the statement even when a column lookup throws.
   */
  private fun readSkuDetails(_stmt: SQLiteStatement, sku: String?): List<SkuDetail> {
    try {
      if (sku != null) _stmt.bindText(1, sku)
      // Looks up indices by column name, so SELECT * works whatever the table's column order. A
      // missing column throws here before any row is read.
      val _cursorIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
      val _cursorIndexOfCanPurchase: Int = getColumnIndexOrThrow(_stmt, "canPurchase")
      val _cursorIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
      val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfIsSubscription: Int = getColumnIndexOrThrow(_stmt, "isSubscription")
      val _cursorIndexOfOfferTag: Int = getColumnIndexOrThrow(_stmt, "offerTag")
      val _cursorIndexOfOfferToken: Int = getColumnIndexOrThrow(_stmt, "offerToken")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfHaveTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "haveTrialPeriod")
      val _result: MutableList<SkuDetail> = mutableListOf()
      while (_stmt.step()) {
        val _item = SkuDetail()
        _item.sku = _stmt.getText(_cursorIndexOfSku)
        // Reads the stored 1 or 0 back as true whenever the value is non-zero.
        _item.canPurchase = _stmt.getLong(_cursorIndexOfCanPurchase).toInt() != 0
        _item.originalJson = _stmt.getText(_cursorIndexOfOriginalJson)
        _item.productId = _stmt.getText(_cursorIndexOfProductId)
        // Keeps NULL as null for title and description only; the other text columns are read
        // directly.
        _item.title = if (_stmt.isNull(_cursorIndexOfTitle)) null else _stmt.getText(_cursorIndexOfTitle)
        _item.description = if (_stmt.isNull(_cursorIndexOfDescription)) null else _stmt.getText(_cursorIndexOfDescription)
        _item.isSubscription = _stmt.getLong(_cursorIndexOfIsSubscription).toInt() != 0
        _item.offerTag = _stmt.getText(_cursorIndexOfOfferTag)
        _item.offerToken = _stmt.getText(_cursorIndexOfOfferToken)
        _item.type = _stmt.getText(_cursorIndexOfType)
        _item.haveTrialPeriod = _stmt.getLong(_cursorIndexOfHaveTrialPeriod).toInt() != 0
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads all offers for a sku in a read transaction; an unknown sku yields an empty list.
   */
  private suspend fun queryOffers(sku: String): List<InAppOffers> {
    val _sql: String = "SELECT * FROM InAppOffers WHERE sku = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, sku)
        val _cursorIndexOfOffersId: Int = getColumnIndexOrThrow(_stmt, "offersId")
        val _cursorIndexOfOfferToken: Int = getColumnIndexOrThrow(_stmt, "offerToken")
        val _cursorIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _cursorIndexOfFormattedPrice: Int = getColumnIndexOrThrow(_stmt, "formattedPrice")
        val _cursorIndexOfBillingPeriod: Int = getColumnIndexOrThrow(_stmt, "billingPeriod")
        val _cursorIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "priceCurrencyCode")
        val _cursorIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "priceAmountMicros")
        val _cursorIndexOfConvertedBillingAmount: Int = getColumnIndexOrThrow(_stmt, "convertedBillingAmount")
        val _cursorIndexOfBillingCycleCount: Int = getColumnIndexOrThrow(_stmt, "billingCycleCount")
        val _cursorIndexOfRecurrenceMode: Int = getColumnIndexOrThrow(_stmt, "recurrenceMode")
        val _cursorIndexOfReadableDurationDay: Int = getColumnIndexOrThrow(_stmt, "readableDurationDay")
        val _result: MutableList<InAppOffers> = mutableListOf()
        while (_stmt.step()) {
          val _item = InAppOffers()
          _item.offersId = _stmt.getText(_cursorIndexOfOffersId)
          _item.offerToken = _stmt.getText(_cursorIndexOfOfferToken)
          _item.sku = _stmt.getText(_cursorIndexOfSku)
          _item.formattedPrice = _stmt.getText(_cursorIndexOfFormattedPrice)
          _item.billingPeriod = _stmt.getText(_cursorIndexOfBillingPeriod)
          _item.priceCurrencyCode = _stmt.getText(_cursorIndexOfPriceCurrencyCode)
          _item.priceAmountMicros = _stmt.getLong(_cursorIndexOfPriceAmountMicros)
          _item.convertedBillingAmount = _stmt.getDouble(_cursorIndexOfConvertedBillingAmount)
          _item.billingCycleCount = _stmt.getLong(_cursorIndexOfBillingCycleCount).toInt()
          _item.recurrenceMode = _stmt.getLong(_cursorIndexOfRecurrenceMode).toInt()
          _item.readableDurationDay = _stmt.getLong(_cursorIndexOfReadableDurationDay).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Lists no type converters, since every field maps to a plain SQLite type.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
