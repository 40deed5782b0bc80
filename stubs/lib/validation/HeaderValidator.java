// Stands in for androidx.arch.core.executor.TaskExecutor under the minified name the code uses; its only user calls none of its members.
package validation;

public abstract class HeaderValidator {
}
