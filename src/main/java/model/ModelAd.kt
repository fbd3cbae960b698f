package model

/** A list entry that holds the place of a native ad among the skins. */
class ModelAd
