/*
 * Builds the Koin graph for billing. The preferences wrapper, database, DAO, client wrapper and
 * repository are singletons, so every consumer shares one instance. The view model is a factory,
 * so each request gets a new one. getBillingModule exposes the private module for registration.
 */
package com.fast.billingclientkoin.di

import com.fast.billingclientkoin.billing.BillingClientWrapper
import com.fast.billingclientkoin.billing.BillingProcessorViewModel
import com.fast.billingclientkoin.billing.data.BillingRepositoryDetail
import com.fast.billingclientkoin.billing.domain.BillingRepository
import com.fast.billingclientkoin.database.BillingDatabase
import com.fast.billingclientkoin.database.dataAccessObject.SkuDetailsDao
import com.fast.billingclientkoin.utils.SharedPreferencesWrapper
import com.subscription.purchase.viewmodel.PurchaseViewModel
import org.koin.dsl.bind
import org.koin.dsl.module

private val billingModule = module {
    single { SharedPreferencesWrapper(get()) }
    single { BillingDatabase.getDatabase(get()) }
    // The DAO is taken from the already registered database singleton.
    single<SkuDetailsDao> { get<BillingDatabase>().skuDetailsDao() }
    single { BillingClientWrapper(get(),get(),get()) }
    // The bind call lets anything that asks for BillingRepository receive this same singleton.
    single { BillingRepositoryDetail(get(),get()) } bind BillingRepository::class
    factory { BillingProcessorViewModel(get()) }
    factory { PurchaseViewModel(get()) }
}

fun getBillingModule() = billingModule
