package org.prilarex.utils.threading;

/**
 * R is the type of the result passed to taskFinished.
 */
public interface IVTaskListener<R> {
    /**
     * 启动
     */
    void taskStarted();

    /**
     * @param result 结果
     */
    void taskFinished(R result);
}
