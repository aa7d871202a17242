package app.text;

/**
 * The fragment component's side that injects CalculatorFragment (its shared view model).
 */
public interface CalculatorFragmentInjector {
}
