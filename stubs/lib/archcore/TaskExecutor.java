// Stands in for androidx.arch.core.executor.TaskExecutor without its abstract members (executeOnDiskIO,
// postToMainThread, isMainThread), which its only subclass doesn't implement and nothing calls.
package archcore;

public abstract class TaskExecutor {
}
