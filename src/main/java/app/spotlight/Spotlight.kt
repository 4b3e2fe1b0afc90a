/*
 * Featured item made of an image, a target link, a title and description text.
 */
package app.spotlight

data class Spotlight(

    val imageUrl: String,
    val targetUrl: String,
    val title: String,
    val description: String

)
