/*
 * Forwards observed Boolean values to a TopToolbar: kind 0 calls setUpdateNews and kind 1 calls
 * setIsCastAvailable.
 */
package unnamed;

import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar;

/**
 * Uses the raw Observer type, so onChanged takes an Object and casts it to Boolean. A value of any
 * other type throws ClassCastException.
 */
public final class TopToolbarObserver<T> implements androidx.lifecycle.Observer {
    public final Object target;
    public final int kind;
    public TopToolbarObserver(int kind, Object target) {
        this.kind = kind;this.target = target;

    }

    @Override
    public final void onChanged(Object t) {

        switch (kind) {
            

          case 0: 
		((TopToolbar)target).setUpdateNews((Boolean)t);


            break;
          case 1: 
		((TopToolbar)target).setIsCastAvailable((Boolean)t);


            break;
          default:
            throw null;
        }
    }       
  }
