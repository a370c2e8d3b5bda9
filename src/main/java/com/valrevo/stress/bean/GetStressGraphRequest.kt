package com.valrevo.stress.bean

/**
 * The query of getStressGraph. No caller reads or sets its fields yet.
 */
class GetStressGraphRequest
