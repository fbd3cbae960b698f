package model

import java.io.Serializable

/** One skin of a list: its preview image, its name and the link of its skin file. */
class Skins(val imageUrl: String?, val title: String?, val link: String?) : Serializable
