package com.evtavo.baseres.entity

import kotlinx.serialization.Serializable

/**
 * The user's old-style wallet object; no screen reads its fields (the balance is in NewWallet).
 */
@Serializable
class Wallet
