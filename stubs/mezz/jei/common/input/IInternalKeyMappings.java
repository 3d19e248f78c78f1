// Stand-in for JEI's IInternalKeyMappings.
package mezz.jei.common.input;

public interface IInternalKeyMappings {
}
