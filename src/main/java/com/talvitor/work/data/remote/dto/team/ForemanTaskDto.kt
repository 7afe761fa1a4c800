package com.talvitor.work.data.remote.dto.team

/** A task of the foreman's team is a task of the tasks API. */
typealias ForemanTaskDto = com.talvitor.work.data.models.Task
