/*
 * Runs WaveTasks one at a time on its own thread. addTask stops every task already in the list, so
 * the newest task runs next. The run loop checks for work every 100 ms.
 */
package com.belrelix.welderen.basic.view

class WaveThread : Thread() {
    private val tasks = ArrayList<WaveTask>()
    private var exit: Boolean = false

    /**
     * 获取任务
     */
    private fun getTask(): WaveTask? {
        // The task stays in the list while it runs, so a later addTask or exit can still stop it.
        return synchronized(this) {
            if (tasks.size > 0) {
                val task: WaveTask = tasks[0]
                task.state = WaveTask.work
                task
            } else null
        }
    }

    fun addTask(task: WaveTask) {
        synchronized(this) {
            if (tasks.contains(task)) return
            // A task is rejected if it is already queued or working.
            if (!task.stateExit()) return
            for (t in tasks) {
                t.exit()
            }
            tasks.add(task)
            task.state = WaveTask.queue
        }
    }

    fun exit() {
        synchronized(this) {
            for (task in tasks) {
                task.exit()
                task.state = WaveTask.exit
            }
            tasks.clear()
            exit = true
        }
    }

    override fun run() {
        super.run()
        while (!exit) {
            val task = getTask()
            if (task == null) {
                sleep(100)
            } else {
                // This blocks until the task's loop ends. Only then is the task removed and marked
                // exit.
                task.run()
                synchronized(this) { tasks.remove(task) }
                task.state = WaveTask.exit
            }
        }
    }
}
