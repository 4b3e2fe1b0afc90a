/*
 * Registers the app module's mapper once, when the instance is built, so every layout lookup the
 * merged mapper receives is delegated through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (normally generated): it hands every layout to the app's root
 * mapper, which names the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.bravolix.openrecviewapp.DataBinderMapperImpl());
  }
}
