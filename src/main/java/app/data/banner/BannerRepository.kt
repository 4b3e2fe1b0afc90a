/*
 * A paged source of MyUser values that adds no members beyond PagedSource.
 */
package app.data.banner

import app.data.base.PagedSource
import app.user.MyUser

interface BannerRepository : PagedSource<MyUser>
