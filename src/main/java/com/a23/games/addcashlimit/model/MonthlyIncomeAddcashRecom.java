package com.a23.games.addcashlimit.model;

/**
 * One entry of the monthly-income add-cash recommendations in {@link AddCashLimitResponse}.
 * No caller reads its fields yet, so it holds none.
 */
public class MonthlyIncomeAddcashRecom {
}
