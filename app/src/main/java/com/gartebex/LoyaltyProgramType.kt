package com.gartebex

/** The loyalty program a service runs; [lpType] is its name in the backend's data. */
enum class LoyaltyProgramType(val lpType: String) {
    NONE("none"),
    UNDEFINE("undefine"),
    VIP("vip")
}
