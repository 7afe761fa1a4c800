package room

typealias DatabaseCore = androidx.room.RoomDatabase
