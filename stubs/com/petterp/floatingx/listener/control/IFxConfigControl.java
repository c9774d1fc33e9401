// Stand-in for FloatingX (com.petterp.floatingx), not served by the registry: settings changed on a shown button.
package com.petterp.floatingx.listener.control;

public interface IFxConfigControl {
    /** When on, the button is pushed half out past the screen edge it sits on. */
    void setEnableHalfHide(boolean enable);
}
