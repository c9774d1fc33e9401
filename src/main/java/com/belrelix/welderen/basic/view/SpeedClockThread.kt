package com.belrelix.welderen.basic.view

/**
 * Runs queued SpeedClockTasks one at a time on its own thread. All queue access is guarded by the
 * thread object's monitor. Task state is set to 1 when queued, 2 when taken and 3 when finished or
 * cancelled. Adding a task cancels every task already queued, so the newest one takes over. When
 * the queue is empty, run polls every 100 ms until exit is called.
 */
class SpeedClockThread : Thread() {
    private val tasks: MutableList<SpeedClockTask> = ArrayList<SpeedClockTask>()
    private var exit = false

    /**
     * 获得一项任务
     */
    private fun getTask(): SpeedClockTask? {
        // The task stays in the list while it runs, so getFirstTask still returns it. run removes
        // it afterwards.
        synchronized(this) {
            return if (tasks.size > 0) {
                val task = tasks[0]
                task.state = 2
                task
            } else {
                null
            }
        }
    }

    /**
     * 添加一项任务，任务队列里有任务时，退出一切任务
     */
    fun addTask(task: SpeedClockTask) {
        synchronized(this) {
            // A task already in the list, or one whose stateExit() returns false, is ignored.
            if (!tasks.contains(task) && task.stateExit()) {
                for (aTask in tasks) {
                    aTask.exit()
                    aTask.state = 3
                }
                tasks.add(task)
                task.state = 1
            }
        }
    }

    /**
     * 退出一切任务
     */
    fun exit() {
        synchronized(this) {
            for (aTask in tasks) {
                aTask.exit()
                aTask.state = 3
            }
            tasks.clear()
            // The loop only checks this flag between tasks, so a running task ends the thread only
            // once its run returns.
            exit = true
        }
    }

    /**
     * 获得第一个任务，如果有的话
     */
    fun getFirstTask(): SpeedClockTask? {
        var task: SpeedClockTask? = null
        synchronized(this) {
            if (tasks.size > 0) {
                task = tasks[0]
            }
        }
        return task
    }

    override fun run() {
        super.run()
        while (!exit) {
            val task = getTask()
            if (task == null) {
                sleep(100)
            } else {
                task.run()
                synchronized(this) {
                    tasks.remove(task)
                }
                task.state = 3
            }
        }
    }
}
