package app.lambda

/** A list item that serves as its own lazy-list key (ItemKey). */
interface KeyedItem
