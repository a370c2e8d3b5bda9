package com.valrevo.database.entities

/**
 * A sport record as the server returns it (getSportRecordDetail). The database's own entity of
 * this name (Room) replaces this plain class; until then it carries no fields.
 */
class DBSportRecordBean
