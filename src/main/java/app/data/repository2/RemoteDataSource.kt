/*
 * Implements AppMarker, holding a FenronorV5Api client as its only dependency.
 */
package app.data.repository2

import app.data.api2.FenronorV5Api
import app.data.repository.AppMarker

class RemoteDataSource(
  private val external: FenronorV5Api
) : AppMarker
