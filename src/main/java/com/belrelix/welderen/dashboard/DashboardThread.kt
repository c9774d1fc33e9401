/*
 * Runs DashboardTask objects one at a time on a background thread. addTask queues a task and first
 * signals every queued task to exit, so the newest one takes over from the rest. run takes the
 * head, runs it, removes it and marks it state 3, and polls every 100 ms when the list is empty.
 * All list access is synchronized on the thread object.
 */
package com.belrelix.welderen.dashboard

class DashboardThread : Thread()
{
    private val tasks = mutableListOf<DashboardTask>()
    private var exit = false

    private fun getTask(): DashboardTask?
    {
        synchronized(this)
        {
            if (tasks.size > 0)
            {
                val task = tasks[0]
                // The head stays in the list while it runs, so getFirstTask can still reach it.
                task.setState(2)
                return task
            }

            return null
        }
    }

    fun addTask(task: DashboardTask)
    {
        synchronized(this)
        {
            // A task is accepted only if it is not already queued and its stateExit() holds.
            if (!tasks.contains(task) && task.stateExit())
            {
                tasks.forEach {
                    it.exit()
                }
                tasks.add(task)
                task.setState(1)
            }
        }
    }

    fun exit()
    {
        synchronized(this)
        {
            tasks.forEach {
                it.exit()
                it.setState(3)
            }
            tasks.clear()
            exit = true
        }
    }

    fun getFirstTask(): DashboardTask?
    {
        synchronized(this)
        {
            if (tasks.size > 0)
                return tasks[0]

            return null
        }
    }

    override fun run()
    {
        super.run()

        while (!exit)
        {
            getTask()?.let {
                it.run()
                synchronized(this)
                {
                    tasks.remove(it)
                }
                it.setState(3)
            } ?: sleep(100) // 没有任务就等待，避免不必要的资源浪费
        }
    }
}
